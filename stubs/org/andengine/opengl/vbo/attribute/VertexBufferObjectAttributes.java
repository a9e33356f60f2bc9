// Stand-in for the AndEngine class VertexBufferObjectAttributes: holds nothing without GL.
package org.andengine.opengl.vbo.attribute;

public class VertexBufferObjectAttributes {
}
