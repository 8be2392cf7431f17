// Stand-in for the Pure2D 2D engine, which is not served; drawn on an Android Canvas instead of OpenGL: what a stage shows.
package com.funzio.pure2D;

import com.funzio.pure2D.gl.gl10.GLState;

public interface Scene {
    void setListener(Listener listener);

    interface Listener {
        void onSurfaceCreated(GLState glState, boolean firstTime);
    }
}
