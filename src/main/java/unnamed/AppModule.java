/*
 * A background module under its other name; it is started as a RuntimeModule.
 */
package unnamed;

public interface AppModule extends RuntimeModule
{
}
