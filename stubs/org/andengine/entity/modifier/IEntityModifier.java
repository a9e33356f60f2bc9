// Stand-in for the AndEngine interface IEntityModifier: a modifier of an entity, registered on it.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

public interface IEntityModifier extends IModifier<IEntity> {
}
