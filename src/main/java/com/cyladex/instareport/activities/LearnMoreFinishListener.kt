/*
 * Click listener that closes the LearnMoreActivity it was constructed with, whatever view was
 * clicked.
 */
package com.cyladex.instareport.activities

import android.view.View

internal class LearnMoreFinishListener(val learnMoreActivity: LearnMoreActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        learnMoreActivity.finish()
    }

}
