/*
 * A ConstraintLayout header where every constructor inflates head_family directly into itself.
 * Passing this as the root attaches the layout's views as children, so no other setup is needed.
 */
package com.fenmelor.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenmelor.R

class FamilyRankHeadView : ConstraintLayout {
    constructor(context: Context) : super(context) {
        init()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        init()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        init()
    }

    private fun init(){
        LayoutInflater.from(context).inflate(R.layout.head_family, this)
    }
}
