// Stand-in for the AndEngine class RenderSurfaceView: a plain view in the layout; nothing is rendered.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

public class RenderSurfaceView extends View {
	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}
}
