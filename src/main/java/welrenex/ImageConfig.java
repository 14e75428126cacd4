package welrenex;

/** How a loaded image is described: {@link Config} says where its bitmap came from. */
final class ImageConfig
{
  private ImageConfig() {}

  enum Config
  {
    /**
     * The only kind of source this enum defines: a bitmap read from disk.
     */
    DISK
  }
}
