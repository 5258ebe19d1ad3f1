// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package com.mojang.datafixers.kinds

/** A type constructor witness. */
interface K1

/** A value of type F<A>, where F is named by its witness. */
interface App<F : K1, A>
