// Stand-in of the game (Minecraft/Forge/Mojang library) for building and running the mod outside it.
package com.mojang.blaze3d.vertex

class PoseStack
