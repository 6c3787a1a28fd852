/*
 * Completion callback that SoundPlayer installs; it holds the player but does nothing when
 * playback ends.
 */
package com.fentalix.common.effect;

import android.media.MediaPlayer;

final class SoundCompletionListener
  implements MediaPlayer.OnCompletionListener
{
  final SoundPlayer player;

  SoundCompletionListener(SoundPlayer paramSoundPlayer)
  {
    this.player = paramSoundPlayer;
  }

  @Override
  public final void onCompletion(MediaPlayer mp)
  { 
  }
  
 }
