#!/usr/bin/env python3
"""After a git merge that conflicts in build/left-out.txt: writes the intersection of both sides
(a file compiled in on either branch stays in), then `git add`s it. Run from the checkout's root."""
import subprocess
def side(stage):
    t = subprocess.run(['git', 'show', f':{stage}:build/left-out.txt'], capture_output=True, text=True).stdout.splitlines()
    return [l for l in t if l.startswith('#')], {l for l in t if l.strip() and not l.startswith('#')}
h, ours = side(2); _, theirs = side(3)
open('build/left-out.txt', 'w').write('\n'.join(h) + '\n' + '\n'.join(sorted(ours & theirs)) + '\n')
subprocess.run(['git', 'add', 'build/left-out.txt'])
print('left-out entries:', len(ours & theirs))
