// Stand-in for the host game's API, written from the mod's calls.
package com.fs.starfarer.api.characters;

import com.fs.starfarer.api.campaign.rules.MemoryAPI;

public class PersonAPI {

    public final MemoryAPI memory = new MemoryAPI();
}
