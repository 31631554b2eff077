/*
 * On a(View), invalidates the parent of the owner's a.o so it redraws.
 */
package android.support.v7.internal.a;

import android.support.v4.view.fh;
import android.view.View;

class i implements fh {
    final f a;

    i(f owner) {
        this.a = owner;
    }

    @Override
    public void a(View view) {
        ((View) a.o.getParent()).invalidate();
    }
}
