// Writes blank (fully transparent 16x16) images for the picture files that the client names but
// the project does not have: the LigerUI skin icons and the host page's images/ files.
// Run by the Maven build: node blank-images.js <output folder> <name>...; a .gif name gets a GIF,
// any other name a PNG.
var fs = require('fs');
var path = require('path');
var zlib = require('zlib');

var SIZE = 16;

function crc32(buf) {
  var c, crc = 0xffffffff;
  for (var i = 0; i < buf.length; i++) {
    c = (crc ^ buf[i]) & 0xff;
    for (var k = 0; k < 8; k++) {
      c = c & 1 ? 0xedb88320 ^ (c >>> 1) : c >>> 1;
    }
    crc = (crc >>> 8) ^ c;
  }
  return (crc ^ 0xffffffff) >>> 0;
}

function chunk(type, data) {
  var head = Buffer.alloc(8);
  head.writeUInt32BE(data.length, 0);
  head.write(type, 4, 'ascii');
  var crc = Buffer.alloc(4);
  crc.writeUInt32BE(crc32(Buffer.concat([head.slice(4), data])), 0);
  return Buffer.concat([head, data, crc]);
}

function png() {
  var header = Buffer.alloc(13);
  header.writeUInt32BE(SIZE, 0);
  header.writeUInt32BE(SIZE, 4);
  header[8] = 8; // bit depth
  header[9] = 6; // RGBA
  // each row: filter byte 0, then SIZE transparent pixels
  var pixels = Buffer.alloc(SIZE * (1 + SIZE * 4));
  return Buffer.concat([Buffer.from([0x89, 0x50, 0x4e, 0x47, 0x0d, 0x0a, 0x1a, 0x0a]),
    chunk('IHDR', header), chunk('IDAT', zlib.deflateSync(pixels)), chunk('IEND', Buffer.alloc(0))]);
}

function gif() {
  return Buffer.concat([
    Buffer.from('GIF89a', 'ascii'),
    // screen SIZE x SIZE, global colour table of 2 colours, colour 0 transparent
    Buffer.from([SIZE, 0, SIZE, 0, 0x80, 0, 0, 0, 0, 0, 0xff, 0xff, 0xff]),
    Buffer.from([0x21, 0xf9, 0x04, 0x01, 0, 0, 0, 0]),
    Buffer.from([0x2c, 0, 0, 0, 0, SIZE, 0, SIZE, 0, 0]),
    // LZW data: minimum code size 2, then clear, SIZE*SIZE zeros and end, packed by lzw()
    lzw(SIZE * SIZE),
    Buffer.from([0x3b])
  ]);
}

// Encodes count pixels of colour 0 with a clear code before every pixel, which keeps the code
// size at 3 bits and needs no dictionary.
function lzw(count) {
  var bytes = [], acc = 0, bits = 0;
  function put(code) {
    acc |= code << bits;
    bits += 3;
    while (bits >= 8) {
      bytes.push(acc & 0xff);
      acc >>= 8;
      bits -= 8;
    }
  }
  for (var i = 0; i < count; i++) {
    put(4);
    put(0);
  }
  put(5);
  if (bits > 0) {
    bytes.push(acc & 0xff);
  }
  var out = [2];
  for (var j = 0; j < bytes.length; j += 255) {
    var block = bytes.slice(j, j + 255);
    out.push(block.length);
    out = out.concat(block);
  }
  out.push(0);
  return Buffer.from(out);
}

var dir = process.argv[2];
process.argv.slice(3).forEach(function(name) {
  var file = path.join(dir, name);
  fs.mkdirSync(path.dirname(file), { recursive: true });
  fs.writeFileSync(file, /\.gif$/i.test(name) ? gif() : png());
});
