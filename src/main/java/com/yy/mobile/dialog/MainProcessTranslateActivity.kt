package com.yy.mobile.dialog

/**
 * The translate activity of the main process.
 */
class MainProcessTranslateActivity : BaseUnionTranslateActivity()
