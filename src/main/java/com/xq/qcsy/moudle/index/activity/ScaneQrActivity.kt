/*
 * An activity that only runs the base onCreate and sets no layout or views.
 */
package com.xq.qcsy.moudle.index.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class ScaneQrActivity:AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
