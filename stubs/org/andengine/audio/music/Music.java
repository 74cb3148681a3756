package org.andengine.audio.music;

/**
 * Stand-in for AndEngine's Music: the game only declares a field of this type, so it has no members.
 */
public class Music
{
}
