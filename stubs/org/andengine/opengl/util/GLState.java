// Stand-in for the AndEngine class GLState: no GL, so its switches do nothing.
package org.andengine.opengl.util;

public class GLState {
	public void enableDither() {
	}
}
