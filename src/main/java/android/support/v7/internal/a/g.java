/*
 * On b(View), resets the owner's views: if a.C holds and a.s exists, a.s and a.o get 0 via cj.b;
 * a.o is hidden, a.H cleared, then a.e() runs.
 */
package android.support.v7.internal.a;

import android.support.v4.view.cj;
import android.support.v4.view.fg;
import android.view.View;

class g extends fg {
    final f a;

    g(f owner) {
        this.a = owner;
    }

    @Override
    public void b(View view) {
        if (a.C && a.s != null) {
            cj.b(a.s, 0.0f);
            cj.b(a.o, 0.0f);
        }
        if (!(a.r == null || a.z != 1)) {
            a.r.setVisibility(8);
        }
        a.o.setVisibility(8);
        a.o.setTransitioning(false);
        a.H = null;
        a.e();
        if (a.n != null) {
            cj.v(a.n);
        }
    }
}
