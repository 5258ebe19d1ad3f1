package com.teltavel.rsmc

import net.minecraftforge.registries.RegistryObject
import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger
import java.util.Optional
import kotlin.reflect.KProperty

val LOGGER: Logger = LogManager.getLogger("rsmc")

fun <T> Optional<T>.getOrNull(): T? = orElse(null)

/** Lets a registered object be used as a `by` delegate; it is read once registration has run. */
operator fun <T> RegistryObject<T>.getValue(thisRef: Any?, property: KProperty<*>): T = get()
