package com.app.mobile.view

import android.content.Context
import android.util.AttributeSet

/**
 * The app's round image, used for the server icons of the server list.
 */
class CircleImageView(context: Context, attrs: AttributeSet?) :
    de.hdodenhof.circleimageview.CircleImageView(context, attrs)
