/*
 * Table-creation mode for hotel rooms: the same flow as TableCreateMode, with table type 2.
 */
package unnamed;

public class HotelRoomCreateMode extends TableCreateMode {
    public HotelRoomCreateMode(DataInterface dataInterface) {
        super(dataInterface, 2);
    }
}
