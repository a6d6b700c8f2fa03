/*
 * Joins the block-level and byte-level processor contracts into one type.
 */
package app.crypto.mode;

import blockcipher.BlockProcessor;
import blockcipher.ByteProcessor;

public interface CipherMode extends BlockProcessor, ByteProcessor {}
