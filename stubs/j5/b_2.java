// Stand-in for a Play-services internal interface that FlashController implements; nothing calls
// a member of it.
package j5;

public interface b_2 {
}
