/* Stand-in for AndEngine's VertexBufferObjectManager: nothing is rendered, so it is a plain value. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
