// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package net.minecraft.world.level.storage.loot

import net.minecraft.world.level.Level

class LootContext private constructor() {
    class Builder(val level: Level)
}
