#include <stdio.h>
#include <stdlib.h>

struct node {
    int data;
    struct node *next;
};

struct node *insert_end(struct node *last, int data) {
    struct node *n = malloc(sizeof(struct node));
    n->data = data;
    if (last == NULL) {
        n->next = n;
    } else {
        n->next = last->next;
        last->next = n;
    }
    return n;
}

void print(struct node *last) {
    if (last == NULL)
        return;
    struct node *p = last->next;
    do {
        printf("%d -> ", p->data);
        p = p->next;
    } while (p != last->next);
    printf("(back to %d)\n", last->next->data);
}

int main(void) {
    struct node *last = NULL;
    for (int i = 1; i <= 5; i++)
        last = insert_end(last, i * 10);
    print(last);
    return 0;
}
