/*
 * Single-method callback interface that receives one string.
 */
package unnamed;

interface StringCallback 
{
    public void accept(String txt);
}
