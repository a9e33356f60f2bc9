// Stand-in for the AndEngine interface IResolutionPolicy.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
