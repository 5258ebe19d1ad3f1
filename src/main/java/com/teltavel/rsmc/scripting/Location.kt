package com.teltavel.rsmc.scripting

import net.minecraft.world.entity.player.Player

/**
 * A place in a level, with the direction to face there.
 */
class Location(val x: Double, val y: Double, val z: Double, val yaw: Float, val pitch: Float)

/**
 * Moves the player to [location], in the level it is in, facing the location's way.
 */
fun Player.setLocationWithAngle(location: Location) {
    yRot = location.yaw
    xRot = location.pitch
    teleportTo(location.x, location.y, location.z)
}
