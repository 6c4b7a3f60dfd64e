// Stand-in for a Play-services internal interface that FlashController implements; nothing calls
// a member of it.
package f4;

public interface c_2 {
}
