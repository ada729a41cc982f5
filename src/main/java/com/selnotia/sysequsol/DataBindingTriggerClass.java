package com.selnotia.sysequsol;

import androidx.databinding.BindingBuildInfo;

/**
 * Stub class that triggers data binding code generation, which produces the implementation of
 * {@link androidx.databinding.DataBinderMapper}.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
