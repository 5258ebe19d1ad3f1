/*
 * Three plant kit systems: fruits and berries use PlantItemKit, while snapegrass and limpwurt use
 * CropItemKit. Iteration follows declaration order, so apple comes first among fruits and
 * whiteberry among berries.
 */
package com.teltavel.rsmc.library.item.kits

import com.teltavel.rsmc.library.kit.CropItemKit
import com.teltavel.rsmc.library.kit.KitSystem
import com.teltavel.rsmc.library.kit.PlantItemKit

/**
 * Curry is listed with the fruits and shares their kit type.
 */
object FruitKits : KitSystem<PlantItemKit>("fruit") {
    val apple = register(PlantItemKit("apple"))
    val orange = register(PlantItemKit("orange"))
    val cherry = register(PlantItemKit("cherry"))
    val banana = register(PlantItemKit("banana"))
    val pineapple = register(PlantItemKit("pineapple"))
    val curry = register(PlantItemKit("curry"))
    val papaya = register(PlantItemKit("papaya"))
    val coconut = register(PlantItemKit("coconut"))
}

object BerryKits : KitSystem<PlantItemKit>("berry") {
    val whiteberry = register(PlantItemKit("whiteberry"))
    val blueberry = register(PlantItemKit("blueberry"))
}

object CropKits : KitSystem<CropItemKit>("crop") {
    val snapegrass = register(CropItemKit("snapegrass"))
    val limpwurt = register(CropItemKit("limpwurt"))
}
