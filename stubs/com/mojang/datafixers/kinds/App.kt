// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package com.mojang.datafixers.kinds

interface K1

interface App<F : K1, A>
