// Stand-in for DataFixerUpper's MapCodec (com.mojang.serialization.MapCodec), for building Monier without Minecraft; not the real class.
// Only a marker: a block's codec is created and returned but never used to serialize anything here.
package com.mojang.serialization;

public class MapCodec<A> {
}
