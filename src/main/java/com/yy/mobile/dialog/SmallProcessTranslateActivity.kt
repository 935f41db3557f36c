package com.yy.mobile.dialog

/**
 * The translate activity of the small process (declared with android:process=":small").
 */
class SmallProcessTranslateActivity : BaseUnionTranslateActivity()
