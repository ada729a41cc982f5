package androidx.databinding;

/**
 * The data binding component of this app, which an Android build generates in the app. No layout
 * here uses binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
