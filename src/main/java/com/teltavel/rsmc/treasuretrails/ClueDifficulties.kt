/*
 * Stores clue difficulties, which hold no fields and differ only by key.
 */
package com.teltavel.rsmc.treasuretrails

import com.teltavel.rsmc.plugins.api.data.DataManager

object ClueDifficulties : DataManager<ClueDifficulty>(ClueDifficulty.CODEC)
