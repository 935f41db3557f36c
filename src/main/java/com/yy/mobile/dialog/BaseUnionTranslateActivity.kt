/*
 * Abstract base activity that shows the layout activity_translate and writes into its tvTips view
 * a message ending with the name of the process it runs in.
 */
package com.yy.mobile.dialog

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.yy.mobile.commonsdk.R
import com.yy.mobile.util.currentProcessName

abstract class BaseUnionTranslateActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_translate)

        findViewById<TextView>(R.id.tvTips).text = "这是一个透明的activity，它所在的process是：" + currentProcessName(this)

    }
}
