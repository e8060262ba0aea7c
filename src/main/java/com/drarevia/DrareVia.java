/*
 * Mod entry point: the loader constructs this class with the mod event bus, and the constructor
 * only passes that bus on to IslandWorldgen.init.
 */
package com.drarevia;

import com.drarevia.worldgen.IslandWorldgen;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

@Mod(DrareVia.MODID)
public class DrareVia {
    public static final String MODID = "drarevia";

    public DrareVia(IEventBus modEventBus, ModContainer modContainer) {
        IslandWorldgen.init(modEventBus);
    }
}
