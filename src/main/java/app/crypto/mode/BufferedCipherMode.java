/*
 * Wraps a block cipher engine as a CipherMode, passing it to the BlockCipherWrapper base and also
 * keeping its own reference. The constructor sizes three working buffers to the engine's block
 * size and sets the position to zero.
 */
package app.crypto.mode;

import blockcipher.BlockCipherEngine;
import blockcipher.BlockCipherWrapper;

public class BufferedCipherMode extends BlockCipherWrapper implements CipherMode {
    private final BlockCipherEngine cipher;
    private final int blockSize;

    private byte[] inputBuffer;
    private byte[] outputBuffer;
    private byte[] feedbackBuffer;
    private int position;

    public BufferedCipherMode(BlockCipherEngine cipher) {
        super(cipher);

        this.cipher = cipher;
        this.blockSize = cipher.getBlockSize();
        this.inputBuffer = new byte[this.blockSize];
        this.outputBuffer = new byte[this.blockSize];
        this.feedbackBuffer = new byte[this.blockSize];
        this.position = 0;
    }

    public static CipherMode create(BlockCipherEngine cipher) {
        return new BufferedCipherMode(cipher);
    }

    @Override
    public int getBlockSize() {
        // Asks the engine on each call rather than returning the stored blockSize field.
        return cipher.getBlockSize();
    }
}
