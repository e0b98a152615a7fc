// Stand-in for DataFixerUpper's Type (com.mojang.datafixers.types.Type), for building Monier without Minecraft; not the real class.
// Only named as a parameter type (BlockEntityType.Builder.build(null)); it has no members.
package com.mojang.datafixers.types;

public interface Type<A> {
}
