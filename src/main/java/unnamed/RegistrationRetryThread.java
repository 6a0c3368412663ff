/*
 * Runs RegistrationPanel.performRegistration on a separate thread, then hides the panel's progress
 * dialog.
 */
package unnamed;

public class RegistrationRetryThread extends Thread
{
  private final RegistrationPanel owner;

  public RegistrationRetryThread(RegistrationPanel owner)
  {
    this.owner = owner;
  }

  public void run()
  {
    owner.performRegistration();
    owner.hideRegisteringDialog();
  }
}
