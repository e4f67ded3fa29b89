#!/usr/bin/env python3
"""Run from a checkout's root. Compiles (mvn -o compile); every file of src/main/java that the
compilers report an error in is added to build/left-out.txt; repeats until the build compiles.
Usage: python3 build/left-out-loop.py [max_iterations]   (full log: target/compile.log)
To try files back in: delete their lines from build/left-out.txt first, then run this."""
import re, subprocess, sys, os
LO = 'build/left-out.txt'
def read():
    lines = open(LO).read().splitlines()
    return [l for l in lines if l.startswith('#')], {l.strip() for l in lines if l.strip() and not l.startswith('#')}
for it in range(int(sys.argv[1]) if len(sys.argv) > 1 else 30):
    # From clean classes: a class left over from an earlier round would let its users compile.
    subprocess.run('rm -rf target/classes target/src-built; find target/aars -name .unpacked -delete 2>/dev/null', shell=True)
    r = subprocess.run('mvn -B -o compile 2>&1', shell=True, capture_output=True, text=True)
    os.makedirs('target', exist_ok=True)
    open('target/compile.log', 'w').write(r.stdout)
    bad = set(m.group(1) for l in r.stdout.splitlines() if 'ERROR' in l or l.startswith('e:')
              for m in re.finditer(r'target/src-built/([^\s:\[]+\.(?:kt|java))', l))
    print('iteration', it, 'files with errors:', len(bad), 'rc', r.returncode, flush=True)
    if r.returncode == 0:
        break
    if not bad:
        print(r.stdout[-4000:]); sys.exit(1)
    hdr, ex = read()
    open(LO, 'w').write('\n'.join(hdr) + '\n' + '\n'.join(sorted(ex | bad)) + '\n')
