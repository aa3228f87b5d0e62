// Stand-in for the fBrake update server (SFTP).
package stubs;

import java.nio.file.Path;
import java.util.Collections;

import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;

/**
 * Stand-in for the fBrake update server: SFTP (Apache MINA SSHD) with a folder as its file
 * system root, accepting the login that Updater sends.
 */
public class UpdateServerStub {

	public static void start(int port, Path root, Path hostKey) throws Exception {
		SshServer server = SshServer.setUpDefaultServer();
		server.setHost("127.0.0.1");
		server.setPort(port);
		server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider(hostKey));
		server.setPasswordAuthenticator((user, password, session) -> user.equals("sftp-user") && password.equals("<SFTP_PASSWORD>"));
		server.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
		server.setFileSystemFactory(new VirtualFileSystemFactory(root));
		server.start();
	}
}
