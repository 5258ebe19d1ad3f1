// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package com.mojang.datafixers.util

data class Pair<F, S>(val first: F, val second: S)
