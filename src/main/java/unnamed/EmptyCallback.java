package unnamed;

/** Callback-ul care nu face nimic */
final class EmptyCallback implements Callback
{

}
