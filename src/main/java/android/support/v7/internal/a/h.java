/*
 * On b(View), clears the owner's a.H and asks a.o to lay out again.
 */
package android.support.v7.internal.a;

import android.support.v4.view.fg;
import android.view.View;

class h extends fg {
    final f a;

    h(f owner) {
        this.a = owner;
    }

    @Override
    public void b(View view) {
        a.H = null;
        a.o.requestLayout();
    }
}
