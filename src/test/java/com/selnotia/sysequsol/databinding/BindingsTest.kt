/*
 * Checks the generated view binding classes and the data binder mapper under Robolectric. The
 * first test calls each binding's static inflate by reflection. It then requires every public
 * instance field to hold a view, or a nested binding, of its declared type somewhere in the
 * inflated tree. The last test exercises DataBinderMapperImpl's lookups, adding a tag-required
 * entry for one layout and removing it again in finally.
 */
package com.selnotia.sysequsol.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.selnotia.sysequsol.DataBinderMapperImpl
import com.selnotia.sysequsol.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /**
     * Every inflation in these tests goes through this wrapper, so the layouts are inflated with
     * R.style.AppTheme applied.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    private val bindings = listOf(
        ActivityMainActionBarBinding::class.java, ActivityMainBinding::class.java,
        CommonDeterminantDividerDynamicWidthBinding::class.java, CommonDeterminantDividerFixedSizeBinding::class.java,
        CommonViewSolutionActionButtonsBinding::class.java, CommonViewVariableCalculationBinding::class.java,
        CommonViewVariableFormulaBinding::class.java, SolutionX3EquationInputBinding::class.java,
        SolutionX3SystemInputBinding::class.java, SolutionX3ViewDeterminant3x3Binding::class.java,
        SolutionX3ViewMatrix3x3Binding::class.java, SolutionX4DeterminantFormulasBinding::class.java,
        SolutionX4EquationInputBinding::class.java, SolutionX4SystemInputBinding::class.java,
        SolutionX4ViewDeterminant4x4Binding::class.java, SolutionX4ViewMatrix4x4Binding::class.java,
        SolutionX4ViewMatrixRow4x4Binding::class.java, SolutionX5ViewMatrixRow5x5Binding::class.java,
        SolutionX6DeterminantFormulasBinding::class.java, SolutionX6EquationInputBinding::class.java,
        SolutionX6SystemInputBinding::class.java
    )

    /**
     * Depth-first search by identity: true when view is root or lies under any child. A non-group
     * view that is not the target ends its branch with false.
     */
    private fun inTree(root: View, view: View): Boolean =
        root === view || (root is ViewGroup && (0 until root.childCount).any { inTree(root.getChildAt(it), view) })

    @Test
    fun everyBindingInflatesItsLayoutAndFindsItsViews() {
        bindings.forEach { type ->
            // A <merge> layout's binding inflates into the parent it is given and binds that parent.
            val merged = type.methods.any { it.name == "inflate" && it.parameterCount == 2 }
            val binding = if (merged) {
                type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, FrameLayout(context))
            } else {
                type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            } as ViewBinding
            val root = binding.root
            // Static fields and rootView are skipped. isInstance is false for null, so each
            // remaining field must be non-null and of its declared type.
            type.fields.filter { !Modifier.isStatic(it.modifiers) && it.name != "rootView" }.forEach { field ->
                val value = field.get(binding)
                assertTrue("${type.simpleName}.${field.name}", field.type.isInstance(value))
                // An included layout's binding is checked through its own root, which must itself
                // sit inside this binding's tree.
                val view = if (value is ViewBinding) value.root else value as View
                assertTrue("${type.simpleName}.${field.name} is in the layout", inTree(root, view))
            }
        }
    }

    @Test
    fun aMissingViewIsNamed() {
        // An empty RelativeLayout has none of the layout's views, so bind throws, and the message
        // names the missing id by its full resource name.
        val error = assertThrows(NullPointerException::class.java) { ActivityMainActionBarBinding.bind(RelativeLayout(context)) }
        assertEquals("Missing required view with ID: com.selnotia.sysequsol:id/action_bar_app_image", error.message)
    }

    @Test
    fun mapperBindsNothingAndChecksTagsOnlyWhereRequired() {
        val mapper = DataBinderMapperImpl()
        val view = View(context)
        assertNull(mapper.getDataBinder(null, view, R.layout.activity_main))
        // tagRequiredIds is static and shared, so the entry is removed in finally even if an
        // assertion fails.
        DataBinderMapperImpl.tagRequiredIds.put(R.layout.activity_main, 1)
        try {
            assertEquals("view must have a tag",
                assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, view, R.layout.activity_main) }.message)
            // A one-view array goes through the same tag check and throws. An empty array returns
            // null without throwing.
            assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, arrayOf(view), R.layout.activity_main) }
            assertNull(mapper.getDataBinder(null, arrayOf<View>(), R.layout.activity_main))
            view.tag = "layout/activity_main_0"
            // Once the view carries the layout tag, the check passes and the mapper still returns
            // null.
            assertNull(mapper.getDataBinder(null, view, R.layout.activity_main))
        } finally {
            DataBinderMapperImpl.tagRequiredIds.delete(R.layout.activity_main)
        }
        // Layout id lookups give 0 for null and for an unknown tag. BR id 0 maps to "_all", while
        // id 1 maps to null.
        assertEquals(0, mapper.getLayoutId(null))
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"))
        assertEquals("_all", mapper.convertBrIdToString(0))
        assertNull(mapper.convertBrIdToString(1))
        val dependencies = mapper.collectDependencies()
        assertEquals(1, dependencies.size)
        assertSame(androidx.databinding.library.baseAdapters.DataBinderMapperImpl::class.java, dependencies[0].javaClass)
    }
}
