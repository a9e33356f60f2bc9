// Stand-in for the AndEngine class VertexBufferObjectManager: handed to entities; holds nothing without GL.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
