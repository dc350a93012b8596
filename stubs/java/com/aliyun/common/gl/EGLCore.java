/* Stand-in for the Aliyun short-video SDK (not served): plain stand-in's EGLCore: a thin wrapper over EGL10 (the
 * caller uses javax.microedition.khronos.egl surfaces). It makes an OpenGL ES 2 context (shared
 * with sharedContext when given; flags are not used) and creates, binds and frees surfaces. */
package com.aliyun.common.gl;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class EGLCore {
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    private static final int EGL_OPENGL_ES2_BIT = 4;

    private final EGL10 egl;
    private EGLDisplay display;
    private EGLContext context;
    private final EGLConfig config;

    public EGLCore(EGLContext sharedContext, int flags) {
        egl = (EGL10) EGLContext.getEGL();
        display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        if (display == EGL10.EGL_NO_DISPLAY || !egl.eglInitialize(display, new int[2])) {
            throw new RuntimeException("unable to initialize EGL");
        }
        int[] attribs = {
                EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
                EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT | EGL10.EGL_WINDOW_BIT,
                EGL10.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        if (!egl.eglChooseConfig(display, attribs, configs, 1, count) || count[0] == 0) {
            throw new RuntimeException("no EGL config");
        }
        config = configs[0];
        context = egl.eglCreateContext(display, config,
                sharedContext != null ? sharedContext : EGL10.EGL_NO_CONTEXT,
                new int[]{EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE});
        if (context == null || context == EGL10.EGL_NO_CONTEXT) {
            throw new RuntimeException("unable to create EGL context");
        }
    }

    public EGLSurface createPBufferSurface(int width, int height) {
        EGLSurface surface = egl.eglCreatePbufferSurface(display, config,
                new int[]{EGL10.EGL_WIDTH, width, EGL10.EGL_HEIGHT, height, EGL10.EGL_NONE});
        if (surface == null || surface == EGL10.EGL_NO_SURFACE) {
            throw new RuntimeException("unable to create pbuffer surface");
        }
        return surface;
    }

    public EGLSurface createWindowSurface(Object nativeWindow) {
        EGLSurface surface = egl.eglCreateWindowSurface(display, config, nativeWindow, new int[]{EGL10.EGL_NONE});
        if (surface == null || surface == EGL10.EGL_NO_SURFACE) {
            throw new RuntimeException("unable to create window surface");
        }
        return surface;
    }

    public void makeCurrent(EGLSurface surface) {
        if (!egl.eglMakeCurrent(display, surface, surface, context)) {
            throw new RuntimeException("eglMakeCurrent failed");
        }
    }

    public void releaseSurface(EGLSurface surface) {
        egl.eglDestroySurface(display, surface);
    }

    public void release() {
        if (display != EGL10.EGL_NO_DISPLAY) {
            egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            egl.eglDestroyContext(display, context);
            egl.eglTerminate(display);
        }
        display = EGL10.EGL_NO_DISPLAY;
        context = EGL10.EGL_NO_CONTEXT;
    }
}
