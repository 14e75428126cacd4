// Stand-in for ExoPlayer (com.google.android.exoplayer2, not served on Maven Central): hears a data source's
// transfers; the stand-in's data sources tell it nothing.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
