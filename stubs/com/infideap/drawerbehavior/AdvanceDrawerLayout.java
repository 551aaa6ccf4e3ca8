/*
 * Stand-in for com.infideap.drawerbehavior.AdvanceDrawerLayout of drawer-behavior, which is not
 * served here: a DrawerLayout whose content shrinks to a set scale, gains a set elevation and
 * moves aside with the drawer as a drawer of a given side opens.
 */
package com.infideap.drawerbehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.HashMap;
import java.util.Map;

public class AdvanceDrawerLayout extends DrawerLayout {

    private final Map<Integer, Float> viewScales = new HashMap<>();
    private final Map<Integer, Float> viewElevations = new HashMap<>();

    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                applySlide(drawerView, slideOffset);
            }
        });
    }

    /**
     * The scale (1 = full size) of the content while the drawer at gravity is fully open.
     */
    public void setViewScale(int gravity, float percentage) {
        viewScales.put(absoluteGravity(gravity), percentage);
    }

    /**
     * The elevation of the content while the drawer at gravity is fully open.
     */
    public void setViewElevation(int gravity, float elevation) {
        viewElevations.put(absoluteGravity(gravity), elevation);
    }

    private int absoluteGravity(int gravity) {
        return GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this))
                & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private void applySlide(View drawerView, float slideOffset) {
        int gravity = absoluteGravity(((LayoutParams) drawerView.getLayoutParams()).gravity);
        Float scale = viewScales.get(gravity);
        Float elevation = viewElevations.get(gravity);
        float direction = gravity == Gravity.LEFT ? 1f : -1f;
        for (int i = 0; i < getChildCount(); i++) {
            View content = getChildAt(i);
            if (((LayoutParams) content.getLayoutParams()).gravity != Gravity.NO_GRAVITY) {
                continue;
            }
            if (scale != null) {
                float contentScale = 1f - (1f - scale) * slideOffset;
                content.setScaleX(contentScale);
                content.setScaleY(contentScale);
            }
            if (elevation != null) {
                ViewCompat.setElevation(content, elevation * slideOffset);
            }
            content.setTranslationX(direction * drawerView.getWidth() * slideOffset);
        }
    }
}
