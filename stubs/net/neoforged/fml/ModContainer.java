// Stand-in for NeoForge's FML: the loader's handle on a loaded mod, handed to its constructor.
package net.neoforged.fml;

public class ModContainer {
}
